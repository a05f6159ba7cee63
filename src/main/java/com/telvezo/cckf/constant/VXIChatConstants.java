/*
 * String keys naming four permission kinds: camera, audio, image, file.
 */
package com.telvezo.cckf.constant;

public interface VXIChatConstants {

    String PERMISSION_TYPE_CAMERA = "camera";
    String PERMISSION_TYPE_AUDIO = "audio";

    String PERMISSION_TYPE_IMAGE = "image";

    String PERMISSION_TYPE_FILE = "file";

}
