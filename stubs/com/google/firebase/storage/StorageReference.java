// Stand-in for Firebase's StorageReference (not served): a file under the app's files folder, see README.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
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

    /**
     * The file is copied on the calling thread and the returned task is already finished, whereas
     * Firebase uploads in the background.
     */
    public UploadTask putFile(Uri uri) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        File file = file(context);
        try (InputStream in = context == null || "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri)) {
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.<UploadTask.TaskSnapshot>forException(e));
        }
    }

    /**
     * Returns a file URI on this device rather than the HTTPS download URL that Firebase gives.
     */
    public Task<Uri> getDownloadUrl() {
        File file = file(FirebaseApp.getInstance().getApplicationContext());
        if (!file.exists()) return Tasks.forException(new FileNotFoundException("No object at " + path));
        return Tasks.forResult(Uri.fromFile(file));
    }

    // Without FirebaseApp.initializeApp(context) the files go to the system temp folder.
    private File file(Context context) {
        File root = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(new File(root, "firebase-storage"), path);
    }
}
