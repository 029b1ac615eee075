/*
 * Animation keyframes pair a fraction of the animation with an int or float value, plus an
 * optional interpolator. The factory methods pick the IntKeyframe or FloatKeyframe subclass. The
 * one-argument forms create a keyframe with no value yet, which setValue can fill in later. The
 * field named value holds the fraction, not the keyframe's value; the typed value lives in
 * intValue or floatValue and is read through getValueObject or the typed getter.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class Keyframe implements Cloneable {
    /**
     * Fraction along the animation, which is what getValue returns.
     */
    float value;
    /**
     * Set to the primitive type (int or float), not the boxed class.
     */
    Class valueType;
    private Interpolator interpolator = null;
    /**
     * False for keyframes made by the no-value factories until setValue accepts a value.
     */
    boolean hasValue = false;

    public static Keyframe ofFloatNoValue(float fraction) {
        return new FloatKeyframe(fraction);
    }

    public static Keyframe ofInt(float fraction, int value) {
        return new IntKeyframe(fraction, value);
    }

    public static Keyframe ofFloat(float fraction, float value) {
        return new FloatKeyframe(fraction, value);
    }

    public static Keyframe ofIntNoValue(float fraction) {
        return new IntKeyframe(fraction);
    }

    @Override
    public abstract Keyframe clone();

    public abstract Object getValueObject();

    public abstract void setValue(Object obj);

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public boolean hasValue() {
        return hasValue;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public float getValue() {
        return value;
    }

    static class IntKeyframe extends Keyframe {
        int intValue;

        IntKeyframe(float fraction) {
            this.value = fraction;
            this.valueType = Integer.TYPE;
        }

        IntKeyframe(float fraction, int value) {
            this.value = fraction;
            this.intValue = value;
            this.valueType = Integer.TYPE;
            this.hasValue = true;
        }

        public int getIntValue() {
            return this.intValue;
        }

        @Override
        public void setValue(Object val) {
            // Accepts only an exact Integer. Null, a Long or any other type is ignored, and
            // hasValue keeps its previous state.
            if (val != null && val.getClass() == Integer.class) {
                this.intValue = (int) val;
                this.hasValue = true;
            }
        }

        @Override
        public IntKeyframe clone() {
            // The copy is built with the value constructor, so it reports hasValue true even when
            // this keyframe had none. The interpolator reference is shared, not copied.
            Keyframe kfClone = new IntKeyframe(getValue(), this.intValue);
            kfClone.setInterpolator(getInterpolator());
            return (IntKeyframe) kfClone;
        }

        @Override
        public Object getValueObject() {
            return Integer.valueOf(this.intValue);
        }
    }

    static class FloatKeyframe extends Keyframe {
        float floatValue;

        FloatKeyframe(float fraction) {
            this.value = fraction;
            this.valueType = Float.TYPE;
        }

        FloatKeyframe(float fraction, float value) {
            this.value = fraction;
            this.floatValue = value;
            this.valueType = Float.TYPE;
            this.hasValue = true;
        }

        public float getFloatValue() {
            return this.floatValue;
        }

        @Override
        public void setValue(Object val) {
            // Exact-class check: a Double or an Integer is ignored rather than converted.
            if (val != null && val.getClass() == Float.class) {
                this.floatValue = (float) val;
                this.hasValue = true;
            }
        }

        @Override
        public FloatKeyframe clone() {
            // As in IntKeyframe.clone, the copy always has hasValue true and shares the
            // interpolator.
            Keyframe kfClone = new FloatKeyframe(getValue(), this.floatValue);
            kfClone.setInterpolator(getInterpolator());
            return (FloatKeyframe) kfClone;
        }

        @Override
        public Object getValueObject() {
            return Float.valueOf(this.floatValue);
        }
    }
}
