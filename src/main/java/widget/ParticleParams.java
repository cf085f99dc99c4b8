/*
 * Plain mutable holder, shareable across particles; fields left unset stay zero or false.
 */
package widget;

/**
 * Ranges new snow particles are drawn from, and the size of the area they fall in.
 */
public class ParticleParams {
    public int parentWidth, parentHeight, sizeMin, sizeMax, alphaMin, alphaMax, angleMax;
    public double speedMin, speedMax;
    public boolean fadingEnabled, alreadyFalling;
}
