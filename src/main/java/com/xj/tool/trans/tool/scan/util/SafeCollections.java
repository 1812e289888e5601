/*
 * Wraps Collections.sort so that a null list or comparator does nothing, and any exception raised
 * while sorting is swallowed instead of reaching the caller.
 */
package com.xj.tool.trans.tool.scan.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SafeCollections<T> {

    public void sort(List<T> list, Comparator< ? super T > c){
        if(list == null || c == null){
            return;
        }
        try{
            Collections.sort(list, c);
        } catch (Exception e) {
            //ignore
        }
    }

}
