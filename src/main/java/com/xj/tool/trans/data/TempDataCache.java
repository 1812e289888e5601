/*
 * Holds the template and speaker category lists for the whole process in one eagerly created
 * instance, reached through get(). Setters replace the stored list reference and getters return it
 * as is, so each list is null until it is first set.
 */
package com.xj.tool.trans.data;

import com.xj.tool.trans.network.req.data.TemplateCategory;

import java.util.List;

public class TempDataCache {
    private static final TempDataCache ins = new TempDataCache();

    public List<TemplateCategory> getSpeakerCategories() {
        return speakerCategories;
    }

    public void setSpeakerCategories(List<TemplateCategory> speakerCategories) {
        this.speakerCategories = speakerCategories;
    }

    private List<TemplateCategory> speakerCategories;
    public void setTemplateCategories(List<TemplateCategory> categories){
        templateCategories = categories;
    }

    public List<TemplateCategory> getTemplateCategories(){
        return templateCategories;
    }

    private List<TemplateCategory> templateCategories;


    /**
     * Private so that get() is the only way to reach the cache.
     */
    private TempDataCache(){

    }

    public static TempDataCache get(){
        return ins;
    }


}
