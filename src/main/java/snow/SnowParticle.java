/*
 * Per-flake state for a snow effect. reset draws size, speed, direction and alpha at random within
 * params and picks a start position. The Paint is created lazily, reused, and carries the alpha.
 */
package snow;

import android.graphics.Paint;

import java.util.Random;

import widget.ParticleParams;

/**
 * One falling snowflake: position, speed, size and alpha drawn from its params.
 */
public class SnowParticle {
    private static final Random random = new Random();

    public double positionX, positionY, speedX, speedY;
    public int size, alpha;
    public boolean stopped, recycleFalling;
    public ParticleParams params;
    private Paint paint;

    public Paint getPaint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        return paint;
    }

    public boolean isAlive() {
        // A stopped flake stays alive while recycleFalling is set.
        return !stopped || recycleFalling;
    }

    // y null: anywhere in the area, or above it if the snow is not already falling.
    public void reset(Double y) {
        ParticleParams p = params;
        // Both bounds are inclusive: sizeMin 2 and sizeMax 5 give 2 to 5; max must not be below
        // min.
        size = p.sizeMin + random.nextInt(p.sizeMax - p.sizeMin + 1);
        double speed = p.speedMin + random.nextDouble() * (p.speedMax - p.speedMin);
        // Angle from the vertical, from 0 to angleMax degrees; sin gives the x part of the speed
        // and cos the y part.
        double angle = Math.toRadians(random.nextDouble() * p.angleMax);
        speedX = speed * Math.sin(angle);
        speedY = speed * Math.cos(angle);
        alpha = p.alphaMin + random.nextInt(p.alphaMax - p.alphaMin + 1);
        getPaint().setAlpha(alpha);
        positionX = random.nextDouble() * p.parentWidth;
        positionY = y != null ? y : random.nextDouble() * p.parentHeight - (p.alreadyFalling ? 0 : p.parentHeight);
    }
}
