/*
 * Holds one memo's fields as public values and offers chained setters that each return the same
 * instance. A caller can therefore build a whole memo from Memo.create() in one expression.
 */
package com.zensavan.simplememo.model;

/**
 * A memo data.
 */
public class Memo {

    public long id;
    public int label;
    public int secret;
    public String value;
    public String title;
    public long date;
    public long updateDate;


    Memo(){}

    /**
     * Create a Memo.
     *
     * @return Memo
     */
    public static Memo create(){
        return new Memo();
    }

    private boolean isFlagSet(int flag){
        // A flag counts as set only when it equals 1, so a secret value of 2 reads as not secret.
        return flag == 1;
    }

    public Memo setLabel(int label){
        this.label = label;
        return this;
    }

    public Memo setId(long id){
        this.id = id;
        return this;
    }

    public Memo setTitle(String title){
        // Titles are cut to their first 80 characters, so a 100-character title keeps characters 0
        // to 79; a null title throws.
        if( title.length() >= 80){
            this.title = title.substring(0,80);
        }else {
            this.title = title;
        }
        return this;
    }

    public Memo setSecret(int flag){
        this.secret = flag;
        return this;
    }

    public Memo setUpdateDate(long date){
        this.updateDate = date;
        return this;
    }

    public Memo setValue(String value){
        this.value = value;
        return this;
    }

    public boolean isSecret() {
        return isFlagSet(this.secret);
    }

    public Memo setDate(long date){
        this.date = date;
        return this;
    }


}
