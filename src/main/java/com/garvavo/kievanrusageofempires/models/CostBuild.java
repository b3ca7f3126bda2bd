package com.garvavo.kievanrusageofempires.models;

import java.util.HashMap;
import java.util.Map;

/**
 * What one product costs: its build time and an amount per resource type.
 */
public class CostBuild {

    private final double time;

    private final Map<Enum, Integer> costs = new HashMap<>();

    public CostBuild(double time) {
        this.time = time;
    }

    public CostBuild put(Enum type, int cost) {
        costs.put(type, cost);
        return this;
    }

    /**
     * A resource that the cost does not list costs 0.
     */
    public Integer getCost(Enum type) {
        return costs.getOrDefault(type, 0);
    }
}
