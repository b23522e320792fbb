package network;

/** The plan server: a plan (file name without ".json") at another level. */
public interface ApiService {
    PlanCall fetchPlan(String plan, int level, int kind);
}
