package com.lorsaren.knextras.entity.custom;

/**
 * Physics tuning for a ball entity.
 * Every sports ball has its own,
 * i.e add different sized balls like basketball or football with own physics here
 */
public record BallPhysics(
        double mass,
        double groundRestitution,
        double wallRestitution,
        double ballRestitution,
        double surfaceFriction,
        double softness,
        double dragK,
        double rollingResistance,
        double maxSpeed,
        double hitImpulse)
{

}
