/*
 * Creates a directory path, including missing parents, through a PrivacyFile and reports the
 * outcome as an int code.
 */
package com.xj.tool.trans.tool;

import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;

public class FileTool {


    /**
     * @param dirPath 待创建的目录
     * @return 1目录已存在，0创建目录成功，-1创建目录失败
     */
    public static int createDir(String dirPath)
    {
        File file = new PrivacyFile(dirPath);
        // exists() is also true for a regular file, so an existing file at dirPath returns 1 as
        // well.
        if (file.exists())
        {
            return 1;
        }
        else
        {
            if (!dirPath.endsWith(File.separator))
            {
                dirPath = dirPath +File.separator;
            }
            //创建目录
            if (file.mkdirs())
            {
                return 0;
            }
            else
            {
                return -1;
            }
        }
    }


}
