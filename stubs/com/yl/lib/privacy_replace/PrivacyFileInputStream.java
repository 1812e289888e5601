// Replacement for PrivacySentry's FileInputStream replacement: a plain java.io.FileInputStream.
package com.yl.lib.privacy_replace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class PrivacyFileInputStream extends FileInputStream {

    public PrivacyFileInputStream(File file) throws FileNotFoundException {
        super(file);
    }
}
