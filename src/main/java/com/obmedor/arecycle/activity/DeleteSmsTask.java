package com.obmedor.arecycle.activity;

import com.obmedor.arecycle.util.ProgressTask;

/**
 * Step 0 deletes SMS before its one-second pause, then reports status 1 with its id and progress.
 */
class DeleteSmsTask extends ProgressTask {
    private int stepId = 0;
    final CleanActivity activity;

    DeleteSmsTask(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public void onValueChanged(int value) {
        // This task must be in activity.tasks; a cancelled instance reruns, otherwise a copy with
        // the same level runs.
        int index = this.activity.tasks.indexOf(this);
        if (this.stepId == value) {
            if (isCancelled()) {
                execute(getValue());
                return;
            }
            int level = this.activity.tasks.get(index).getLevel();
            DeleteSmsTask task = new DeleteSmsTask(this.activity);
            task.onLevelChanged(level);
            task.execute(getValue());
        }
    }

    @Override
    public void onBackground() {
        this.activity.currentTask = this;
        this.activity.deleteSms();
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinished() {
        this.activity.sendStatus(1, this.stepId, this.progress);
        cancel(true);
    }
}
