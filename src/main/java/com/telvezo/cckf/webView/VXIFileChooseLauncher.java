package com.telvezo.cckf.webView;

public interface VXIFileChooseLauncher {

    /**
     * 打开摄像
     *
     * @param fileChooseDto 参数配置
     */
    void showCameraView(VXIFileChooseDto fileChooseDto);

    /**
     * 打开相册
     *
     * @param fileChooseDto 参数配置
     */
    void showPictureChooser(VXIFileChooseDto fileChooseDto);

    /**
     * 打开文件
     *
     * @param fileChooseDto 参数配置
     */
    void showFileChooser(VXIFileChooseDto fileChooseDto);

    /**
     * 是否有录音权限
     *
     * @return 是否有录音权限
     */
    boolean hasAudioPermission();

}
