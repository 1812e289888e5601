// Replacement for PrivacySentry's File replacement: a plain java.io.File.
package com.yl.lib.privacy_replace;

import java.io.File;

public class PrivacyFile extends File {

    public PrivacyFile(String pathname) {
        super(pathname);
    }
}
