package com.zensavan.simplememo.model;

/**
 * Query params
 */
public class QueryParams {

    public String order;
    public String condition;
    public String keyword;

    /**
     * An empty string means unset, and each getter turns it into null.
     */
    public QueryParams(){
        order = "";
        condition = "";
        keyword = "";
    }

    public String getOrder(){
        return order.equals("") ? null : order;
    }

    public String getCondition(){
        return condition.equals("") ? null : condition;
    }

    public void setKeyword(String keyword){
        // This escapes '$' and the LIKE wildcards with '$' and turns each whitespace char into %. For
        // example, "50% a_b" becomes "50$%%a$_b". A null keyword throws.
        this.keyword = keyword.replaceAll("\\$","\\$\\$").replaceAll("%","\\$%").replaceAll("_", "\\$_").replaceAll("\\s", "%");
    }

    public String getKeyword(){
        return keyword.equals("") ? null : keyword;
    }
}
