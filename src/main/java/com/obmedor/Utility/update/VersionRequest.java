package com.obmedor.Utility.update;

import com.obmedor.arecycle.net.request.BaseRequest;

/**
 * The version query: no parameters, on the update host. The answer is JSON
 * {"versionCode","versionName","url","title"}.
 */
class VersionRequest extends BaseRequest<Object> {

    @Override
    protected String getBaseUrl() {
        return "http://update.obmedor.com/";
    }

    @Override
    protected String buildPath() {
        return "arecycle/version.json";
    }
}
