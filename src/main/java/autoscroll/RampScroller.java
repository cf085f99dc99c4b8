/*
 * Zero before startTime, a linear ramp after it, and another curve once a non-negative stopTime
 * has passed.
 */
package autoscroll;

/**
 * The auto-scroll speed curve: ramps up from startTime, and after stopTime ramps down.
 */
public class RampScroller {
    public long startTime = Long.MIN_VALUE, stopTime = -1, deltaTime;
    public float stopValue, targetVelocity;
    public int rampUpDuration = 500, rampDownDuration = 500;

    public float getValueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            // E.g. 250 ms in with the 500 ms default gives 0.5 * 0.5 = 0.25; the value caps at
            // 0.5.
            return 0.5f * clamp((time - startTime) / (float) rampUpDuration);
        }
        // Equals 1 - stopValue at stopTime and reaches 1 after rampDownDuration.
        return (1 - stopValue) + stopValue * clamp((time - stopTime) / (float) rampDownDuration);
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
