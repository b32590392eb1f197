package com.dratara.speedometer.odometer.digihud.tripmeter.ui;

/**
 * Hilt entry point for a TrainingDayForSActivity instance; its component fills the fields of the
 * instance passed in.
 */
public interface TrainingDayForSActivity_GeneratedInjector {
  public void injectTrainingDayForSActivity(TrainingDayForSActivity trainingDayForSActivity);
}
