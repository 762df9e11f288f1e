package com.zensavan.simplememo.data;

import com.zensavan.simplememo.model.QueryParams;

/**
 * Query Builder
 */
public class QueryBuilder {

    private QueryParams params;

    QueryBuilder(){
        params = new QueryParams();
    }

    /**
     *
     * Create a QueryBuilder.
     *
     * @return QueryBuilder
     */
    public static QueryBuilder create(){
        return new QueryBuilder();
    }

    /**
     * Filter by a condition.
     *
     * @param categoryNo category
     */
    public QueryBuilder filterByCategory(int categoryNo){
        // Category 99 clears the condition, so getCondition returns null and no category filter
        // applies.
        params.condition = categoryNo == 99 ? "" : "category="+String.valueOf(categoryNo);
        return this;
    }

    /**
     * Filter by a ID.
     *
     * @param id id
     */
    public QueryBuilder filterById(long id){
        // This overwrites any category condition set before it; the last filter call wins.
        params.condition = "id="+id;
        return this;
    }

    /**
     * Filter by a keyword.

     * @param keyword keyword
     */
    public QueryBuilder withKeyword(String keyword){
        params.setKeyword(keyword);
        return this;
    }


    /**
     * Order query results by a condition.
     *
     * @param orderNo order
     */
    public QueryBuilder orderBy(int orderNo){
        // orderNo must be 0–3. For example, 0 gives newest update first and 3 gives value
        // ascending. Any other number throws ArrayIndexOutOfBoundsException.
        final String[] ORDER_BY = {
                "update_date DESC",
                "update_date ASC",
                "value DESC",
                "value ASC"
        };

        params.order = ORDER_BY[orderNo];
        return this;
    }

    /**
     * Every call returns the same instance, so later builder calls also change an already built
     * result.
     */
    public QueryParams build(){
        return params;
    }


}
