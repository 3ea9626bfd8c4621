package com.obmedor.arecycle.activity;

import com.obmedor.arecycle.util.ProgressTask;

/**
 * Step 5 fills storage and then allows the later temp-dir cleanup.
 */
class FillStorageTask extends ProgressTask {
    public int stepId = 5;
    final CleanActivity activity;

    FillStorageTask(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public int getValue() {
        return 5;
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
            FillStorageTask task = new FillStorageTask(this.activity);
            task.onLevelChanged(level);
            task.execute(getValue());
        }
    }

    @Override
    public void onBackground() {
        this.activity.currentTask = this;
        try {
            Thread.sleep(1000L);
            // A result of -1 from fillStorage calls notifyResult, but storageFilled is still set so
            // the temp dirs are removed afterwards.
            if (this.activity.fillStorage() == -1) {
                this.activity.notifyResult();
            }
            this.activity.storageFilled = true;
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
