package com.xj.tool.trans.data.database;

import com.google.gson.Gson;
import com.xj.tool.trans.data.bean.XjSentence;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SentenceConverter implements PropertyConverter<List<XjSentence>, String>{
    /**
     * 将数据库中的值，转化为实体类属性对应的值。
     *
     * @param databaseValue {@link String} 类型的 value.
     * @return entity property value (e.g. array -> {@link XjSentence} )
     */
    @Override
    public List<XjSentence> convertToEntityProperty(String databaseValue) {
        // A null column gives null, not an empty list.
        if (databaseValue == null) {
            return null;
        }
        // Relies on the layout written by convertToDatabaseValue: one JSON object per element,
        // each followed by a comma. The trailing comma is dropped and the rest is read as a JSON array.
        String body = databaseValue.endsWith(",") ? databaseValue.substring(0, databaseValue.length() - 1) : databaseValue;
        XjSentence[] list = new Gson().fromJson("[" + body + "]", XjSentence[].class);
        List<XjSentence> arrays = new ArrayList<XjSentence>();
        for ( XjSentence xjSentence : list){
            arrays.add(xjSentence);
        }
        return arrays;
    }

    /**
     * Converts entity property value to database value.
     *
     * @param entityProperty {@link XjSentence} 类型的entity property
     * @return {@link String} 类型的 value for the database.
     */
    @Override
    public String convertToDatabaseValue(List<XjSentence> entityProperty) {
        if(entityProperty == null){
            return null;
        }
        // Every element gets a trailing comma; for example two sentences give "{...},{...}," and
        // an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (XjSentence x : entityProperty) {
            stringBuilder.append(new Gson().toJson(x));
            stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }
}
