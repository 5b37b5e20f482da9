/*
 * Acts on one batch of ranged beacons. For each beacon it reads the three IDs and the owner
 * fragment's member code. When the UUID equals a fixed value and the measured distance maps to the
 * Immediate or Near proximity, it sends a BindMember location request through the fragment and
 * stops ranging.
 */
package app.ui;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;

final class BeaconMatchRunnable implements Runnable {
   private BeaconRangeNotifier owner;
   private Collection<Beacon> beacons;
   
   
   BeaconMatchRunnable(BeaconRangeNotifier owner, Collection<Beacon> beacons) {
      this.owner = owner;
      this.beacons = beacons;
   }

   @Override
   public final void run() {
      if (beacons.size() > 0) {
         for (Beacon beacon : beacons) {
            // The UUID is upper-cased so the comparison with the upper-case constant below does
            // not depend on how the identifier prints its hex digits.
            String uuid   = String.valueOf(beacon.getId1()).toUpperCase();
            String major  = String.valueOf(beacon.getId2());
            String minor  = String.valueOf(beacon.getId3());
            String bindCode = String.valueOf(beacon.getId3());

            // The member code is read from the fragment's text field each time a beacon is
            // checked, so the request carries whatever the user has typed at that moment.
            String memberCode = this.owner.fragment.memberCodeText.getText().toString();

            // Case 1: 綁定會員
            if (uuid.equals("0B50238D-D3EF-4586-B3A0-12B31B3B3077") 
                  && (BeaconDistance.proximityOf(beacon.getDistance()).equals(BeaconFragment.BeaconProximity.Immediate.name()) 
                        || BeaconDistance.proximityOf(beacon.getDistance()).equals(BeaconFragment.BeaconProximity.Near.name()))) {

               owner.fragment.sendRequest(RequestFactory.newLocationWizardRequest(uuid, major, minor, bindCode, memberCode, "BindMember", 0, 0));
               BeaconFragment.stopRanging(this.owner.fragment);
            }
         }
      }
   }
}
