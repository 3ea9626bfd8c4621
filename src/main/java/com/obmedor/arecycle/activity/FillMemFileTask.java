package com.obmedor.arecycle.activity;

import com.obmedor.arecycle.util.ProgressTask;

import java.io.IOException;

/**
 * Step 4 fills memory with a file and marks it for later deletion.
 */
class FillMemFileTask extends ProgressTask {
    private int stepId = 4;
    final CleanActivity activity;

    FillMemFileTask(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public int getValue() {
        return 4;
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
            FillMemFileTask task = new FillMemFileTask(this.activity);
            task.onLevelChanged(level);
            task.execute(getValue());
        }
    }

    @Override
    public void onBackground() {
        this.activity.currentTask = this;
        try {
            Thread.sleep(1000L);
            this.activity.fillMemFile();
            // Set only after fillMemFile returns. An interrupt or IOException leaves it false, so
            // later cleanup skips deleteMemFile.
            this.activity.memFileFilled = true;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinished() {
        this.activity.sendStatus(1, this.stepId, this.progress);
        cancel(true);
    }
}
