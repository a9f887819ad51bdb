package com.example.hlappyb.listener;

import java.util.List;

/**
 * 权限回调接口
 */
public interface PermissionListener {

    /**
     * 授予权限
     */
    void onGranted();

    /**
     * 拒绝权限
     *
     * @param deniedPermissions
     */
    void onDenied(List<String> deniedPermissions);
}
