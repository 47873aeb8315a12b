/*
 * Defines user roles as a tree in which grouping roles list their sub-roles, maps integer role
 * codes to roles, and checks whether one role equals or contains another by walking that tree.
 */
package com.pelraria.android.model.user;

import java.io.Serializable;

public enum AndrUserRoleType implements Serializable {
	//сторонние
	Anonymous,
	//клиенты
	Member,
	Guest,
	Customer(Member, Guest),
	//сотрудники
	Staff,
	Support,//служба поддержки
	Developer,
	Specialist(Staff, Support, Developer),
	ProUser,
	Any(Anonymous, Customer, Specialist, ProUser);

	/**
	 * Null for leaf roles built by the no-argument constructor; hasRole treats null as having no
	 * children.
	 */
	private AndrUserRoleType[] subRoles;

	AndrUserRoleType() {
	}

	AndrUserRoleType(final AndrUserRoleType... subRoles) {
		this.subRoles = subRoles;
	}

	public AndrUserRoleType[] getSubRoles() {
		return subRoles;
	}

	public static AndrUserRoleType fromInt(final int roleType) {
		switch (roleType) {
			// Any code not listed, such as 5, falls through to Anonymous.
			default:
			case 0:
				return Anonymous;
			case 2:
				return Staff;
			case 3:
			case 4:
				return Support;
			case 7:
				return ProUser;
			case 10:
				return Customer;
			case 12:
				return Support;
		}
	}

	public static boolean hasRole(final AndrUserRoleType roleToCheck, final AndrUserRoleType andrUserRoleType) {
		return hasRole(new AndrUserRoleType[] {roleToCheck}, andrUserRoleType);
	}

	public static boolean hasRole(final AndrUserRoleType[] roleIds, final AndrUserRoleType andrUserRoleType) {
		if (roleIds == null) {
			return false;
		}
		for (final AndrUserRoleType roleId : roleIds) {
			// Depth-first search: hasRole(Any, Support) recurses through Specialist, finds Support
			// there and returns true.
			if (roleId == andrUserRoleType || hasRole(roleId.getSubRoles(), andrUserRoleType)) {
				return true;
			}
		}
		return false;
	}
}
