/*
 * Wraps one relation option so a picker can show it through OptionDataSet as a single-level
 * choice.
 */
package com.meltenex.pkdg.bean.result.me;

import com.meltenex.pkdg.widget.picker.dataset.OptionDataSet;

import java.util.List;

public class UserBabyRelationBean implements OptionDataSet {

    private String baby_relation;
    private String baby_relation_name;

    public String getBaby_relation() {
        return baby_relation;
    }

    public void setBaby_relation(String baby_relation) {
        this.baby_relation = baby_relation;
    }

    public String getBaby_relation_name() {
        return baby_relation_name;
    }

    public void setBaby_relation_name(String baby_relation_name) {
        this.baby_relation_name = baby_relation_name;
    }

    @Override
    public CharSequence getCharSequence() {
        return baby_relation_name;
    }

    @Override
    public String getValue() {
        return baby_relation_name;
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        return null;
    }
}
