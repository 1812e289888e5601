/*
 * Language codes as bare constants. name() yields each code's text, and ordinals follow
 * declaration order, so reordering shifts them.
 */
package com.xj.tool.trans.data.enums;

public enum  EnRecognizeLanguage {

    zh,
    en,
    it,
    cht,
    jp,
    fr,
    kor,
    es,
    th,
    ar,
    ru,
    pt,
    de,
    el,
    nl,
    pl,
    bg,
    et,
    da,
    fi,
    cs,
    ro,
    sl,
    sv,
    hu,
    vi,
    ti,
    yue,
    sch,
    hb,
    ka;
}
