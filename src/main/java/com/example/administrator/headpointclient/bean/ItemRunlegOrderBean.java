/*
 * One row of an errand order list: type and state codes, a description and weight, the add time,
 * freight and an evaluation flag.
 */
package com.example.administrator.headpointclient.bean;

public class ItemRunlegOrderBean {

    private int id;
    private int type;
    private String description;
    /**
     * Weight and freight are strings; parse them before numeric use.
     */
    private String weight;
    private int add_time;
    private String freight;
    private int state;
    private int is_evaluate;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getWeight() {
        return weight;
    }

    public int getAdd_time() {
        return add_time;
    }

    public String getFreight() {
        return freight;
    }

    public int getState() {
        return state;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }
}
