/*
 * Enumerates ten battle formations, each drawn as a small text sketch; the seven attacking shapes
 * come first and the three difesa_ constants last, at ordinals 7 to 9.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoFormazione {
    attacco_bilanciato,     //     \   |   /
    assalto_centrale,       //     \   !   /
    attacco_tenaglia,       //     =\ | /=
    attacco_sorpresa,       //     ==|   |==
    sfondamento_aladestra,  //      |_/  /
    sfondamento_alasinistra,//      \  _ |
    triplice_attacco,       //      | < |
    difesa_alasinistra,     //      ||===
    difesa_aladestra,       //     ===||
    difesa_centrale        //     ===|===
}
