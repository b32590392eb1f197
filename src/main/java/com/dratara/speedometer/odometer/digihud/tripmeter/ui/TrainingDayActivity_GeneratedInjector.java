package com.dratara.speedometer.odometer.digihud.tripmeter.ui;

/**
 * Hilt entry point for a TrainingDayActivity instance; its component fills the fields of the
 * instance passed in.
 */
public interface TrainingDayActivity_GeneratedInjector {
  public void injectTrainingDayActivity(TrainingDayActivity trainingDayActivity);
}
