/*
 * Read-only pair of nested records, CollectionBean and CollectionResultsBean, each a group of
 * String values. The outer class and both nested classes implement Serializable, so the whole tree
 * can be written as one object with Java serialization.
 */
package com.telnebex.motorsport.bean.mine;

import java.io.Serializable;

public class PlanResultBean implements Serializable {
    private CollectionBean collection;
    private CollectionResultsBean collection_results;
    public CollectionBean getCollection() { return collection; }
    public CollectionResultsBean getCollection_results() { return collection_results; }
    /**
     * Must stay Serializable along with the outer class. Serializing a PlanResultBean writes this
     * field, and a nested type that is not serializable would make that throw
     * NotSerializableException.
     */
    public static class CollectionBean implements Serializable {
        private String destination;
        private String weight;
        private String desWeight;
        private String planDay;
        private String trainFrequency;
        private String trainTime;
        public String getDestination() { return destination; }
        public String getWeight() { return weight; }
        public String getDesWeight() { return desWeight; }
        public String getPlanDay() { return planDay; }
        public String getTrainFrequency() { return trainFrequency; }
        public String getTrainTime() { return trainTime; }
    }
    /**
     * Static nested class, so it carries no hidden reference to the outer object and serializes on
     * its own. Every field is a String, numeric-looking results included.
     */
    public static class CollectionResultsBean implements Serializable {
        private String metabolic;
        private String dailyConsume;
        private String dailyHeat;
        private String carbohydrate;
        private String protein;
        private String fat;
        private String conclusion;
        public String getMetabolic() { return metabolic; }
        public String getDailyConsume() { return dailyConsume; }
        public String getDailyHeat() { return dailyHeat; }
        public String getCarbohydrate() { return carbohydrate; }
        public String getProtein() { return protein; }
        public String getFat() { return fat; }
        public String getConclusion() { return conclusion; }
    }
}
