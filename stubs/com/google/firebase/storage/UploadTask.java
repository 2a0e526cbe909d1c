// Stand-in for Firebase Storage's UploadTask: a finished upload.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
  UploadTask(TaskSnapshot snapshot, Exception exception) {
    super(snapshot, exception);
  }

  public static class TaskSnapshot {
    TaskSnapshot() {
    }
  }
}
