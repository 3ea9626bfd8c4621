package com.obmedor.Utility.update;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.Utility.ToastUtil;
import com.obmedor.Utility.downlodar.R;
import com.obmedor.arecycle.net.TextCallback;

import org.json.JSONObject;

/**
 * Offers a version newer than the installed one; otherwise says "up to date", and errors, only
 * when the check was manual.
 */
class UpdateListener implements TextCallback, Response.ErrorListener {
    final Context context;
    final boolean manual;

    UpdateListener(Context context, boolean manual) {
        this.context = context;
        this.manual = manual;
    }

    @Override
    public void onResult(String text) {
        try {
            JSONObject version = new JSONObject(text);
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            if (version.getInt("versionCode") > installed) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.update_title)
                        .setMessage(context.getString(R.string.update_found, version.getString("versionName")))
                        .setPositiveButton(R.string.confirm,
                                new UpdateConfirmListener(context, version.getString("url"), version.optString("title")))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            } else if (manual) {
                ToastUtil.show(context, R.string.update_latest, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            onErrorResponse(null);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (manual) {
            ToastUtil.show(context, R.string.update_check_failed, Toast.LENGTH_SHORT);
        }
    }
}
