/*
 * Stand-in for com.lzf.easyfloat.interfaces.OnPermissionResult (EasyFloat, not served by Maven
 * Central): the answer to an overlay-permission request.
 */
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
