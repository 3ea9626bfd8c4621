package com.obmedor.arecycle.activity;

import android.os.Handler;
import android.os.Message;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.view.SmartEvaluateView;

/**
 * Drives the wipe screen from messages: what=1 is step progress, 2 is a final step done, 4 closes
 * the screen, and 11 only cleans up the filled file and temp dirs.
 */
class CleanHandler extends Handler {
    final CleanActivity activity;

    CleanHandler(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // arg1 is the step index into smartEvaluateViews, except for 10, which sets every step
        // view to running instead.
        int i = msg.arg1;
        switch (msg.what) {
            case 1:
                if (i != 10) {
                    activity.smartEvaluateViews[i].showNormal();
                    // Step 1 also shows a warning when contactsDeleted is false.
                    if (i == 1 && !this.activity.contactsDeleted) {
                        this.activity.smartEvaluateViews[i].showWarning();
                    }
                }
                if (i == 10) {
                    for (SmartEvaluateView view : activity.smartEvaluateViews) {
                        view.startScan();
                    }
                }
                // arg2 is the scheduler state. -1 ends the run: the scheduler finishes, tasks are
                // cancelled, and the button is re-enabled. 0 to 5 only change the button label.
                int state = msg.arg2;
                switch (state) {
                    case -1:
                        this.activity.taskScheduler.clearListeners();
                        this.activity.cancelTasks();
                        this.activity.statusText.setText(R.string.clean_finished);
                        this.activity.cleanButton.setText(this.activity.getString(R.string.clean_finished));
                        this.activity.cleanButton.setEnabled(true);
                        this.activity.rotateIcon.setStatus(3);
                        // memFileFilled and storageFilled are set only by steps 4 and 5 after their
                        // fills succeed, so only fills that actually happened are undone.
                        if (this.activity.memFileFilled) {
                            this.activity.deleteMemFile();
                        }
                        if (this.activity.storageFilled) {
                            this.activity.removeTempDirs();
                        }
                        this.activity.cleanStarted = false;
                        this.activity.showConfirmDialog();
                        break;
                    case 0:
                        this.activity.cleanButton.setText(this.activity.getString(R.string.clean_state_sms));
                        break;
                    case 1:
                        this.activity.cleanButton.setText(this.activity.getString(R.string.clean_state_contacts));
                        break;
                    case 2:
                        this.activity.cleanButton.setText(this.activity.getString(R.string.clean_state_call_log));
                        break;
                    case 3:
                        this.activity.cleanButton.setText(this.activity.getString(R.string.clean_state_apps));
                        break;
                    case 4:
                        this.activity.cleanButton.setText(this.activity.getString(R.string.clean_state_memory));
                        break;
                    case 5:
                        this.activity.cleanButton.setText(this.activity.getString(R.string.clean_state_storage));
                        break;
                    case 12:
                        this.activity.cleanButton.setText(this.activity.getString(R.string.clean_state_storage) + ":" + msg.arg1);
                        break;
                }

                // Every state, including -1 and states with no label, is forwarded to the
                // scheduler and stored in pendingCount.
                this.activity.taskScheduler.setValue(state);
                this.activity.pendingCount = state;
                return;
            case 2:
                // what=2 finishes the given step and resets the screen like state -1, but it
                // neither cancels tasks nor finishes the scheduler.
                activity.smartEvaluateViews[i].showNormal();
                if (this.activity.memFileFilled) {
                    this.activity.deleteMemFile();
                }
                if (this.activity.storageFilled) {
                    this.activity.removeTempDirs();
                }
                this.activity.cleanButton.setText(this.activity.getString(R.string.clean_finished));
                this.activity.cleanButton.setEnabled(true);
                this.activity.rotateIcon.setStatus(3);
                this.activity.showConfirmDialog();
                this.activity.cleanStarted = false;
                return;
            case 4:
                this.activity.finish();
                return;
            case 11:
                // what=11 only removes the filled file and temp dirs; the views and the button are
                // left unchanged.
                if (this.activity.memFileFilled) {
                    this.activity.deleteMemFile();
                }
                if (this.activity.storageFilled) {
                    this.activity.removeTempDirs();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
