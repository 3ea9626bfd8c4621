package com.obmedor.arecycle.activity;

import com.obmedor.arecycle.util.ProgressTask;

/**
 * Step 2 deletes call logs after a one-second pause, then reports status 1 with its id and
 * progress.
 */
class DeleteCallLogsTask extends ProgressTask {
    private int stepId = 2;
    final CleanActivity activity;

    DeleteCallLogsTask(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public int getValue() {
        return 2;
    }

    @Override
    public void onValueChanged(int value) {
        // Same rule as the other steps: a cancelled instance runs again, otherwise a copy carrying
        // this level runs.
        if (this.stepId == value) {
            int index = this.activity.tasks.indexOf(this);
            if (isCancelled()) {
                execute(getValue());
                return;
            }
            int level = this.activity.tasks.get(index).getLevel();
            DeleteCallLogsTask task = new DeleteCallLogsTask(this.activity);
            task.onLevelChanged(level);
            task.execute(getValue());
        }
    }

    @Override
    public void onBackground() {
        this.activity.currentTask = this;
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // This runs even if the sleep is interrupted, because the catch only logs.
        this.activity.deleteCallLogs();
    }

    @Override
    protected void onFinished() {
        this.activity.sendStatus(1, this.stepId, this.progress);
        cancel(true);
    }
}
