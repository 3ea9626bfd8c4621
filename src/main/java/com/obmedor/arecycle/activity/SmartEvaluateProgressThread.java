package com.obmedor.arecycle.activity;

/**
 * Posts one step index per second to the handler so the step views advance one at a time.
 */
class SmartEvaluateProgressThread extends Thread {
    final SmartEvaluateActivity activity;

    SmartEvaluateProgressThread(SmartEvaluateActivity smartEvaluateActivity) {
        this.activity = smartEvaluateActivity;
    }

    @Override
    public void run() {
        try {
            // destroyed is checked before each post, so the loop stops early once the activity
            // sets it.
            for (int i = 0; i < SmartEvaluateActivity.indexes.length && !this.activity.destroyed; i++) {
                this.activity.handler.obtainMessage(1, SmartEvaluateActivity.indexes[i], 0).sendToTarget();
                sleep(1000L);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
