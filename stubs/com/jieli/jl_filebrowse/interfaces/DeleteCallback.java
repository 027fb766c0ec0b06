// Stand-in for the JieLi file browse SDK (vendor AAR, not served): result of deleting files on the watch.
package com.jieli.jl_filebrowse.interfaces;

import com.jieli.jl_filebrowse.bean.FileStruct;

public interface DeleteCallback {
    void onSuccess(FileStruct deleted);

    void onError(int code, FileStruct failed);

    void onFinish();
}
