package com.obmedor.arecycle.activity;

import com.obmedor.arecycle.util.ProgressTask;

/**
 * Step 1 deletes contacts after a one-second pause and reports status 1 with its id and progress.
 */
class DeleteContactsTask extends ProgressTask {
    private int stepId = 1;
    final CleanActivity activity;

    DeleteContactsTask(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public int getValue() {
        return 1;
    }

    /**
     * Only its own step id matters: a cancelled instance reruns, otherwise a fresh copy carrying
     * this level runs.
     */
    @Override
    public void onValueChanged(int value) {
        int index = this.activity.tasks.indexOf(this);
        if (this.stepId == value) {
            if (isCancelled()) {
                execute(getValue());
                return;
            }
            int level = this.activity.tasks.get(index).getLevel();
            DeleteContactsTask task = new DeleteContactsTask(this.activity);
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
        // This runs even when the pause is interrupted, because the catch only logs.
        this.activity.deleteContacts();
    }

    @Override
    protected void onFinished() {
        this.activity.sendStatus(1, this.stepId, this.progress);
        cancel(true);
    }
}
