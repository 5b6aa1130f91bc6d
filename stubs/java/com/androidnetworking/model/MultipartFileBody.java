// Stand-in for Fast Android Networking's MultipartFileBody: a file part; without a content type
// it is guessed from the file name.
package com.androidnetworking.model;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MultipartFileBody {
    public final String name;
    public final RequestBody body;

    public MultipartFileBody(File file, String contentType) {
        name = file.getName();
        String type = URLConnection.guessContentTypeFromName(name);
        body = RequestBody.create(file, type == null ? null : MediaType.get(type));
    }
}
