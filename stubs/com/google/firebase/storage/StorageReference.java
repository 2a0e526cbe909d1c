// Stand-in for Firebase Storage's StorageReference: uploads keep their bytes in a file under
// <java.io.tmpdir>/firebase-storage/<path>; the download URL is that file's file:// Uri.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
  private final String path;

  StorageReference(String path) {
    this.path = path;
  }

  public StorageReference child(String pathString) {
    return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
  }

  /** Reads the stream to its end and closes it. */
  public UploadTask putStream(InputStream stream, StorageMetadata metadata) {
    File file = file();
    try (InputStream in = stream) {
      file.getParentFile().mkdirs();
      Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return new UploadTask(new UploadTask.TaskSnapshot(), null);
    } catch (IOException e) {
      return new UploadTask(null, e);
    }
  }

  public Task<Uri> getDownloadUrl() {
    File file = file();
    return file.isFile()
        ? Tasks.forResult(Uri.fromFile(file))
        : Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
  }

  private File file() {
    return new File(System.getProperty("java.io.tmpdir"), "firebase-storage/" + path);
  }
}
