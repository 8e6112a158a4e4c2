/*
 * A mutable holder with one getter and one setter for each of StatReporter.onEvent's arguments
 * except the Context. No field is checked, and each field stays null until its setter runs.
 */
package com.jalmelin.shoppingguide.util.track.event.report;

import java.util.Properties;

/**
 * Collects the fields of one event for StatReporter.onEvent.
 */
public class StatEventBuilder {

    private String     action;
    private String     name;
    private String     location;
    private String     type;
    /**
     * setProperties stores the reference it is given, so later changes to that Properties object
     * show through getProperties.
     */
    private Properties properties;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
