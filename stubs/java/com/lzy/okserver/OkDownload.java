// Stand-in for OkServer 2's download queue: restore() takes back the saved records, keyed by url.
package com.lzy.okserver;

import com.lzy.okgo.model.Progress;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static final Map<String, Progress> TASKS = new LinkedHashMap<>();

    public static synchronized void restore(List<Progress> progressList) {
        for (Progress p : progressList) {
            TASKS.put(p.url, p);
        }
    }
}
