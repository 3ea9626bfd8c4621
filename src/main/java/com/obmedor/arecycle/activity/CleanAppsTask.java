package com.obmedor.arecycle.activity;

import com.obmedor.arecycle.util.ProgressTask;

/**
 * Step 3 cleans apps. Unlike the other steps, it does the work before the one-second pause and
 * sends no status when finished.
 */
class CleanAppsTask extends ProgressTask {
    private int stepId = 3;
    final CleanActivity activity;

    CleanAppsTask(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public int getValue() {
        return 3;
    }

    /**
     * Reacts only to its own step id. A cancelled instance runs again; otherwise a fresh task
     * takes this task's level and runs.
     */
    @Override
    public void onValueChanged(int value) {
        // This task must be in activity.tasks, since get(-1) would throw.
        int index = this.activity.tasks.indexOf(this);
        if (this.stepId == value) {
            if (isCancelled()) {
                execute(getValue());
                return;
            }
            int level = this.activity.tasks.get(index).getLevel();
            CleanAppsTask task = new CleanAppsTask(this.activity);
            task.onLevelChanged(level);
            task.execute(getValue());
        }
    }

    @Override
    public void onBackground() {
        this.activity.currentTask = this;
        this.activity.cleanApps();
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinished() {
        cancel(true);
    }
}
