// Stand-in for the Huawei HMS task API (com.huawei.hmf.tasks; not served by Maven Central, a vendor service): told when
// a task has finished.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
