package app.animation;

public enum AnimationType {
    Slidetop(FallDownFadeInAnimation.class),
    SlideCenter(SlideUpFadeInAnimation.class),
    Fadein(ScaleFadeInAnimation.class),
    ImageViewScaleXY(PulseRotateAnimation.class),
    ScaleBig(PulseRotateAnimation2.class),
    ShakeUpAndDown(ShakeYAnimation.class),
    AddCoin(FloatUpFadeOutAnimation.class),
    SlideBottomForCoinNum(SlideUpFadeOutAnimation.class),
    SlideBottomForLevelUp(SlideUpFromBottomAnimation.class),
    SlideBottomForRecordResult(SlideUpFadeOutAltAnimation.class),
    SlideBottomForRecordResultKg(SlideUpFadeOutAltAnimation.class);

    private final Class<? extends Animator2> animatorClass;

    AnimationType(Class<? extends Animator2> animatorClass) {
        this.animatorClass = animatorClass;
    }

    public Animator2 getAnimator() {
        try {
            return animatorClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
