/*
 * One comment on a goods item: its writer's nickname and head, the star count, the text, attached
 * pictures and the time it was added as an int.
 */
package com.example.administrator.headpointclient.bean;

import java.util.List;

/** One goods comment; evaluate is the star count. */
public class GoodsCommentBean {

    private int id;
    private String nickname;
    private String head;
    private int evaluate;
    private String content;
    /**
     * One string per attached picture, apart from the writer's head.
     */
    private List<String> pics;
    private int add_time;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getAdd_time() {
        return add_time;
    }
}
