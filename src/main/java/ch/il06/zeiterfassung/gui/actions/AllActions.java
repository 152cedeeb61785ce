/*
 * Keeps one action instance per name and MainFrame: getAction finds or creates the frame's table
 * and, on a miss, builds the action by reflection, gives it the frame and caches it.
 */
package ch.il06.zeiterfassung.gui.actions;

import ch.il06.zeiterfassung.gui.MainFrame;

import java.util.HashMap;

/**
 * Speichert alle Actions der Applikation ab
 */
public class AllActions {

    private static HashMap<MainFrame, HashMap<String, ApplicationAction>> frames = new HashMap<MainFrame, HashMap<String, ApplicationAction>>();


    public static ApplicationAction getAction(String actionName, MainFrame mf) {

        HashMap<String, ApplicationAction> actionTable = frames.get(mf);
        if (actionTable == null) {
            actionTable = new HashMap<String, ApplicationAction>();
            frames.put(mf, actionTable);
        }

        ApplicationAction action = actionTable.get(actionName);
        if (action == null) {
            // Action-Klasse wird anhand des Namens per Reflection geladen
            try {
                // getAction("Sign", mf) loads SignAction, so each action class needs a public
                // no-argument constructor.
                String className = "ch.il06.zeiterfassung.gui.actions." + actionName + "Action";
                Class tempClass = Class.forName(className);
                action = (ApplicationAction) tempClass.newInstance();

                // This is set before the action is returned because actionPerformed calls the
                // frame.
                action.setMainFrame(mf);
            } catch (Exception e) {
                System.err.println("Class " + actionName + " konnte nicht geladen werden. " + action);
                e.printStackTrace();
            }

            // After a failed load this stores and returns null, so the next call for the same name
            // tries loading again.
            actionTable.put(actionName, action);
        }

        return action;
    }


}
