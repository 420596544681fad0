/*
 * Describes the specifications a buyer can pick for one goods item: each group holds its options,
 * and each option carries a check flag that the app sets locally through setCheck as the user
 * picks.
 */
package com.example.administrator.headpointclient.bean;

import java.util.List;

/** Specification groups (one or two) of a goods; check is the local selection. */
public class GoodsSkuBean {

    private int id;
    private List<SpecificationBean> specification;

    public int getId() {
        return id;
    }

    public List<SpecificationBean> getSpecification() {
        return specification;
    }

    /**
     * One specification group: its id, its name and the options in _child.
     */
    public static class SpecificationBean {
        private int id;
        private String name;
        private List<ChildBean> _child;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildBean> get_child() {
            return _child;
        }

        public static class ChildBean {
            private int id;
            private String name;
            /**
             * Starts false unless the payload supplies it; setCheck is the only other way it
             * changes, and it is the one mutable field in these types.
             */
            private boolean check;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
