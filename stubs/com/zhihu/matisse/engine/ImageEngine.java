// Replacement for Matisse's ImageEngine: loads the picker's thumbnails; the host's document picker draws its own.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
