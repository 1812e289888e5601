package com.xj.tool.trans.function;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * 选择器图片加载
 */
public class GlideImageEngine implements ImageEngine {
}
