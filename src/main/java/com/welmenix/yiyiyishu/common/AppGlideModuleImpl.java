package com.welmenix.yiyiyishu.common;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的 AppGlideModule：Glide 的编译器据此生成 GlideRequests 等（GlideApp 使用）
 */
@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {
}
