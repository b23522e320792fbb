package homescreen;

/**
 * What HomeFragment needs its host to be (FitnessActivity); it casts the host further when a
 * program is picked.
 */
public interface ProfileSettings {
}
